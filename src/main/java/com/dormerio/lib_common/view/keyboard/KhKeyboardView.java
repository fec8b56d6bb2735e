/*
 * Drives an on-screen keyboard view inside a given parent view and writes its key presses into one
 * attached EditText at the cursor. The constructor loads the keyboard layout and hooks up the key
 * listener. setEditText or showKeyboard must supply the target before keys do anything. In number
 * mode, letters are blocked, and when the text already holds two characters, a digit that would
 * push the value above 255 is refused. DONE hands the whole text to the optional callback, and
 * CANCEL hides the view.
 */
package com.dormerio.lib_common.view.keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;

import com.dormerio.lib_common.R;

/**
 * 软键盘
 */
public class KhKeyboardView {

  private static final String TAG = "KhKeyboardView";

  private Activity mContext;
  private View parentView;
  private CustomKeyboardView mKeyboardView;
  private Keyboard mKeyboard;
  /**
   * Static, so one value is shared by every instance of this class.
   */
  public static boolean isUpper = false;// 是否大写

  //键盘切换
  private boolean isNumber = true;// 数字键盘切换，默认是数字键盘
  private boolean isSymbol = false;// 符号键盘切换，默认不是符号键盘

  /**
   * 实例化
   *
   * @param mContext   上下文
   * @param parentView 父级view
   * @param isNumber   默认是否是数字软键盘
   */
  public KhKeyboardView(Activity mContext, View parentView, boolean isNumber) {
    this.mContext = mContext;
    this.parentView = parentView;

    // The same Keyboard object is attached again when SHIFT is pressed.
    mKeyboard = new Keyboard(mContext, R.xml.keyboard_ambient_light_rgb_set);

    // Lookup the KeyboardView
    mKeyboardView = (CustomKeyboardView) this.parentView.findViewById(R.id.keyboardView);
    // Attach the keyboard to the view
    mKeyboardView.setKeyboard(mKeyboard);
    // Do not show the preview balloons
    mKeyboardView.setEnabled(true);
    mKeyboardView.setPreviewEnabled(false);
    // Instance field initializers run before the constructor body, so listener is already assigned
    // here.
    mKeyboardView.setOnKeyboardActionListener(listener);

    // The view's flag and the local isNumber are set together, so the drawn mode and the filtering
    // stay in step.
    mKeyboardView.setIsShowNumber(isNumber);
    this.isNumber = isNumber;
  }

  private EditText mEditText;

  public void setEditText(EditText editText) {
    this.mEditText = editText;
  }

  /**
   * Does nothing unless the view was found in the constructor; otherwise it updates both the local
   * flag and the view.
   */
  public void setShowNumber(boolean flag) {
    if (mKeyboardView != null) {
      isNumber = flag;
      mKeyboardView.setIsShowNumber(flag);
    }
  }

  // 软键盘
  private KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {

      Log.d("primaryCode", "onKey--" + primaryCode);

      try {
        // Until setEditText or showKeyboard supplies a target, every key press is ignored.
        if (mEditText == null) {
          return;
        }

        Editable editable = mEditText.getText();
        int start = mEditText.getSelectionStart();

        if (primaryCode == Keyboard.KEYCODE_CANCEL) {
          // 隐藏键盘
          hideKeyboard();

        } else if (primaryCode == Keyboard.KEYCODE_DELETE || primaryCode == -35) {
          // 回退
          if (editable != null && editable.length() > 0 && start > 0) {
            // The start > 0 check stops a backspace at the very beginning from calling delete(-1,
            // 0).
            editable.delete(start - 1, start);
          }

        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
          // 大小写切换
          changeKeyboart();
          // Reattaches the same keyboard instance that the constructor loaded.
          mKeyboardView.setKeyboard(mKeyboard);

        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
          // 数字与字母键盘切换
          if (isNumber) {
            // 字母键盘
            showLetterView();
            showLetterView2();
          } else {
            // 数字键盘
            showNumberView();
          }

        } else if (primaryCode == 90001) {
          // 数字字母与符号键盘切换
          if (isSymbol) {
            // 字母键盘
            showLetterView2();
          } else {
            // 符号键盘
            showSymbolView();
          }

        } else if (primaryCode == Keyboard.KEYCODE_DONE) {
          // The callback is optional; without one, DONE has no effect, and the text is passed in
          // full, not just the part at the cursor.
          if (onSelectResultCallable != null) {
            onSelectResultCallable.onSelectOk(editable.toString());
          }

        } else {
          Log.i(TAG, "onKey isNumber:" + isNumber + ",primaryCode:" + primaryCode + ",editable:" + editable.toString());

          //--<兼容一下输入小于两位数时、不让输入超255的数--
          // 如果是数字键盘并且输入不是数字就不给输入
          if (isNumber && primaryCode >= 'A') {
            return;
          }

          //因为都是键码所以我这里做了一下处理，都转成了String类型了

          String result = Character.toString((char) primaryCode);


          if (isNumber) {
            // A code below 'A' that is not a digit makes parseInt throw; the catch at the end of
            // onKey then drops the key.
            int resultInt = Integer.parseInt(result);

            // 这里是在已经满2位数的时候就进行判断，是不是大于255，如果大于255直接return掉
            Log.v(TAG, "onKey result:" + result + ",editable:" + editable.toString() + ",start:" + start + ",editable_length:" + editable.length());
            // The 255 limit is checked only when the text is exactly two characters; a key that
            // passes is inserted at the cursor.
            if (editable.length() == 2) {
              String editString = editable.toString();//得到字符串
              // Cursor at the front: with text "56", key '3' gives "356" > 255, which is refused.
              if (start == 0 && Integer.parseInt(result + editString) > 255) {
                return;
              }

              // Cursor in the middle: with text "25", key '9' gives "295" and is refused, while
              // key '0' gives "205" and is allowed.
              if (start == 1) {
                char r1 = editString.charAt(0);
                char r2 = editString.charAt(1);
                String nums = String.valueOf(r1) + resultInt + String.valueOf(r2);//拼接得到String 把intent 转成String类型
                Integer num1 = Integer.parseInt(nums);
                Log.v(TAG, "r1:" + r1 + ",r2:" + r2 + ",num1:" + num1 + ",nums:" + nums + ",resultInt:" + resultInt);

                if (num1 > 255) return;
              }

              // Cursor at the end: "25" plus '6' gives 256 and is refused, while "25" plus '5'
              // gives 255 and is allowed.
              if (start == 2) {
                String s2 = editString + resultInt;
                Integer num2 = Integer.parseInt(s2);
                Log.v(TAG, "num2:" + num2 + ",resultInt:" + resultInt + ",editable:" + editable.toString());
                if (num2 > 255) return;
              }
            }


          }
          //---------结束-----
          //插入数字键盘按下的key
          // 从键盘调试上我拿到了String的结果,之后插入输入框中

          editable.insert(start, result);
        }
      } catch (Exception e) {
        // Any exception from parsing or editing is only printed, so that key press leaves the text
        // unchanged.
        e.printStackTrace();
      }
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    // 主要方法
    @Override
    public void onPress(int arg0) {
      Log.d("primaryCode", "onPress--" + arg0);
    }

    // 主要方法
    @Override
    public void onRelease(int primaryCode) {
      Log.d("primaryCode", "onRelease--" + primaryCode);
    }
  };


  private void changeNubKeyboard() {
  }

  // 字母键盘大小写切换
  private void changeKeyboart() {
  }

  private void showLetterView() {
    try {
      if (mKeyboardView != null) {
        mKeyboardView.setVisibility(View.VISIBLE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showLetterView2() {
    // 字母键盘

  }

  /**
   * 判断一个字符串是否为一个字母
   *
   * @param str
   * @return
   */
  private boolean isLetter(String str) {
    String wordStr = "abcdefghijklmnopqrstuvwxyz";
    if (wordStr.contains(str.toLowerCase())) {
      return true;
    }
    return false;
  }

  private void showNumberView() {
    // 数字键盘

  }

  private void showSymbolView() {

  }

  /**
   * Hides the keyboard by setting it to GONE, which also frees its layout space; the attached
   * EditText stays set.
   */
  public void hideKeyboard() {
    try {
      if (mKeyboardView.getVisibility() == View.VISIBLE) {
        mKeyboardView.setVisibility(View.GONE);
      }
      if (mKeyboardView.getVisibility() == View.VISIBLE) {
        mKeyboardView.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sets the target EditText and makes the keyboard view visible.
   */
  public void showKeyboard(EditText editText) {
    try {
      mEditText = editText;
      editText.getInputType();
      // 字母键盘
      showLetterView();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * May stay null; onKey checks it before the DONE callback.
   */
  private OnKeyBoardSelectResultCallable onSelectResultCallable;

  /**
   * 接口
   */
  public interface OnKeyBoardSelectResultCallable {
    void onSelectOk(String result);
  }

  public void setOnKeyBoardSelectResultCallable(OnKeyBoardSelectResultCallable onSelectResultCallable) {
    this.onSelectResultCallable = onSelectResultCallable;
  }

  /**
   * Resolves the resource with AppCompatResources using the activity context and stores it on the
   * view's drOk field.
   */
  public void setKeyOkDrawableRes(int res) {
    mKeyboardView.drOk = AppCompatResources.getDrawable(mContext, res);
  }

  /**
   * Same as the OK drawable, but stores the result in the view's drDel field.
   */
  public void setKeyDelDrawableRes(int res) {
    mKeyboardView.drDel = AppCompatResources.getDrawable(mContext, res);
  }
}
