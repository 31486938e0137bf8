// Stands in for the Mobile Ads SDK's initialisation status.
package l3;

public record a_2(boolean ready) {
}
