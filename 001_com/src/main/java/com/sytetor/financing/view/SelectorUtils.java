/*
 * Builds a StateListDrawable from up to three drawable resource ids for the pressed, focused and
 * default states.
 */
package com.sytetor.financing.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectorUtils {

	public static StateListDrawable createSelector(Context context,
			int normal, int pressed, int focus) {
		StateListDrawable iconSelector = new StateListDrawable();

		// -1 stands for no drawable, giving a null entry for that state.
		Drawable normalIcon = normal == -1 ? null : context.getResources()
				.getDrawable(normal);
		Drawable pressedIcon = pressed == -1 ? null : context.getResources()
				.getDrawable(pressed);
		Drawable focusIcon = focus == -1 ? null : context.getResources()
						.getDrawable(focus);

		// States are matched in the order added, so pressed wins over focused, and the empty state
		// set, which matches anything, must come last.
		iconSelector.addState(new int[] { android.R.attr.state_pressed },
				pressedIcon); // 按下的图片
		iconSelector.addState(new int[] { android.R.attr.state_focused },
				focusIcon); // 获取焦点的图片
		iconSelector.addState(new int[] {}, normalIcon); // 默认正常图片

		return iconSelector;
	}
}
