/*
 * A contract for showing toasts, either long or with an explicit duration and gravity.
 */
package ui.view.helper;

public interface ToastHost {

    void showLongToast(int codeStrId, String msg);

    void showToast(int codeStrId, String msg, int durationMs, int gravity);
}
