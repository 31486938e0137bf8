// Stands in for an outside library's work-info database, required by SessionHelper.createService.
package w3;

public class f_2 {
}
