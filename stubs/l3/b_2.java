// Stands in for the Mobile Ads SDK's initialisation-complete listener.
package l3;

public interface b_2 {
    void a(a_2 status);
}
