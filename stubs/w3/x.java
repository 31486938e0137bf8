// Stands in for an outside library's service type that SessionHelper.createService returns.
package w3;

public interface x {
}
