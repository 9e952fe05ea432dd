/*
 * Minimal logging contract: a name plus warn and trace message methods.
 */
package app.logging2;

public interface Logger {
    String getName();
    void warn(String msg);
    void trace(String msg);
}
