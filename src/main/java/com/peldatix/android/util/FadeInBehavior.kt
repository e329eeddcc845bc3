/*
 * Makes a view's opacity follow the progress portion and enables it only at exactly 1, so a partly
 * faded view ignores input.
 */
package com.peldatix.android.util

import android.content.Context
import android.util.AttributeSet
import android.view.View

class FadeInBehavior<V : View> @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    GameDetailBehavior<V>(context, attrs) {
    override fun apply(view: View, portion: Float) {
        view.alpha = portion
        view.isEnabled = portion == 1F
    }
}
