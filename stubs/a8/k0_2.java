// Stands in for an outside library's system/clock wrapper that SessionHelper.createService makes.
package a8;

public class k0_2 {
}
