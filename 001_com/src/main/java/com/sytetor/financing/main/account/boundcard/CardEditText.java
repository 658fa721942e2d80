/*
 * Formats card-number input into groups of four digits separated by spaces and keeps the cursor in
 * a sensible place. Each user edit takes two passes through onTextChanged. The first pass strips
 * spaces, rebuilds the grouped string, saves the cursor and calls setText, which re-enters
 * onTextChanged at once. The second pass sees the formatting flag, clears it and moves the cursor.
 * Only the (Context, AttributeSet) constructor attaches the watcher, so the other constructors
 * need addFormatWatcher called separately.
 */
package com.sytetor.financing.main.account.boundcard;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class CardEditText extends EditText {
	/**
	 * True between the first pass's setText and the onTextChanged call it triggers, so the
	 * program's own change is not formatted a second time.
	 */
	private boolean formatting = false;
	private String formattedText = "";
	private int cursorPosition = 0;
    /**
     * Holds before from the user's edit: 0 means characters were only inserted, anything else
     * means some were removed.
     */
    private int changeCount;

    public CardEditText(Context context) {
		super(context);
	}

	public CardEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
        addFormatWatcher();
	}

	public CardEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void addFormatWatcher(){
        addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    if (formatting)
                    {
                        // 结束格式化
                        formatting = false;
                        if (s.length() >= 4) // 字符串长度不小于4时才调整光标位置
                        {
                            // 判断光标位置是否处于5的整数倍位置（每组4位数字加1个空格），如果是则需要对光标进行移动。
                            if (cursorPosition % 5 == 0 ) {
                                if (changeCount == 0) {
                                    cursorPosition += 1; // 输入时光标后移一位，跳过空格
                                } else if (cursorPosition > 0) {
                                    cursorPosition -= 1; // 删除时光标前移一位
                                }
                            }
                        }

                        // 设置新光标所在的位置
                        setSelection(cursorPosition);
                    }
                    else
                    {
                        // 准备格式化
                        formatting = true;
                        changeCount = before;
                        formattedText = "";
                        String original = s.toString().replace(" ", "");
                        int i = 0;
                        // 将数字字符串按4位一组用空格分隔开
                        while (i + 4 < original.length()) {
                            formattedText += original.substring(i, i + 4) + " ";
                            i += 4;
                        }
                        formattedText += original.substring(i, original.length());
                        cursorPosition = getSelectionEnd(); // 记录当前光标位置

                        setText(formattedText); // 进行格式化
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
    }
}
