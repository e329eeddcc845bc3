/*
 * Slides a view toward the layout's start edge, scaling the shift by portion via the
 * GameDetailBehavior base.
 */
package com.peldatix.android.util

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ShiftLeftBehavior<V : View>(
	private val context: Context,
	attrs: AttributeSet?
) : GameDetailBehavior<V>(
	context,
	attrs
) {
	override fun apply(view: View, portion: Float) {
		val delta = portion * offset
		val direction = if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) 1 else -1
		// With portion 0.5, offset 100 and originalOffset 20, a left-to-right layout gets
		// translationX -70.
		view.translationX = direction * (originalOffset + delta)
	}
}
