/*
 * Shows and toggles the soft keyboard through the app's InputMethodManager, which is fetched from
 * the application context on every call. To show the keyboard, the target view is first made
 * focusable and focused. The keyboard is then requested with a receiver that toggles it if the
 * system reports it hidden, and a forced toggle is issued as well.
 */
package app.keyboard

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.base.lib.core.app.context.AppContext

object KeyboardHelper {

    fun getInputMethodManager(): InputMethodManager {
        return AppContext.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    fun showKeyboard(view: View) {
        showKeyboardWithFlags(view, 0)
    }

    /**
     * 打开键盘
     */
    fun showKeyboardWithFlags(editText: View, flags: Int) {
        val imm = getInputMethodManager()
        if (imm != null) {
            // Focus is set before the request because showSoftInput acts on the view that
            // currently holds input focus.
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.requestFocus()
            val resultReceiver: ResultReceiver = object : ResultReceiver(Handler()) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
                        toggleKeyboard()
                    }
                }
            }
            imm.showSoftInput(
                editText,
                flags,
                resultReceiver
            )
            // This runs straight after the request, whatever its result. If the receiver later
            // gets a hidden result, it toggles once more.
            imm.toggleSoftInput(
                InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY
            )
        }
    }

    fun toggleKeyboard() {
        val imm = getInputMethodManager()
        if (imm != null) {
            imm.toggleSoftInput(0, 0)
        }
    }

}
