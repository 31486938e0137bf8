/*
 * Enumerates two keys, SIGNALS and RENDERER, and nothing more.
 */
package app.wiring;

public enum ModuleKey {
    SIGNALS, RENDERER
}
