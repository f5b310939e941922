/*
 * A single shared text field laid over the Cocos2d-x GL view. showWithData positions and
 * configures it for one box id. Text changes, editor actions and the Back key are then reported to
 * native code through EditBoxEventTask on the GL thread. currentView must be assigned before
 * create, which wires its listeners, adds it to a ViewGroup and records the base IME options. The
 * ready flag blocks reports while showWithData rewrites the text, and id lets queued tasks for an
 * earlier box be dropped.
 */
package core.bridge;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class EditBoxView extends EditText
    implements TextWatcher, TextView.OnEditorActionListener
{

    /**
     * The one instance that all the static methods act on. It must be set before create, hide or
     * showWithData's layout call.
     */
    public static EditBoxView currentView;
    /**
     * IME options captured by create after the no-extract-UI flag is set. Each showWithData ORs a
     * fresh action onto this base, so an earlier box's action never carries over.
     */
    public static int imeDef;
    /**
     * The last caret and length accepted by EditBoxEventTask. onEditorAction compares against
     * currentCaret to skip reporting an unchanged caret.
     */
    int currentCaret;
    int currentLength;
    /**
     * Box id of the current show. EditBoxEventTask drops events whose id no longer matches.
     */
    int id;
    /**
     * False while showWithData refills the text, so the resulting onTextChanged calls send
     * nothing.
     */
    boolean ready;

    public EditBoxView(Context context)
    {
        super(context, null);
    }

    public EditBoxView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
    }

    public EditBoxView(Context context, AttributeSet attributeset, int defStyle)
    {
        super(context, attributeset, defStyle);
    }

    public static void create(ViewGroup viewgroup)
    {
        currentView.addTextChangedListener(currentView);
        currentView.setOnEditorActionListener(currentView);
        currentView.setCursorVisible(false);
        viewgroup.addView(currentView);
        currentView.setSingleLine();
        currentView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Read after setImeOptions so that the captured base already includes
        // IME_FLAG_NO_EXTRACT_UI.
        imeDef = currentView.getImeOptions();
    }

    /**
     * Any exception is swallowed, for example when currentView or the GL view is still null.
     */
    public static void hide()
    {
        try
        {
            ((InputMethodManager) Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(currentView.getWindowToken(), 0);
            Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.requestFocus();
        }
        catch (Exception exception) { }
    }

    public static EditBoxView getInstance()
    {
        return currentView;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int start, int count, int after)
    {
    }

    /**
     * Nothing is sent until ready is true. The task runs on the GL thread, so the native callback
     * happens on that thread.
     */
    void checkModified(int boxId, String text, int caret, int textLength, int eventType)
    {
        if(ready)
        {
            MainActivity.instance.runOnGLThread(new EditBoxEventTask(this, boxId, text, caret, textLength, eventType));
        }
    }

    @Override
    public boolean onEditorAction(TextView textview, int actionId, KeyEvent keyevent)
    {
        boolean flag = false;
        int selectionStart = getSelectionStart();
        int textLength = getText().length();
        // The Enter key-up, or an action with no key event, reports type 0, and only when the
        // caret moved. Every other action, such as Done or Send or Enter key-down, reports type 1
        // and returns true to consume it.
        if(actionId == EditorInfo.IME_NULL && (keyevent == null || keyevent.getAction() != KeyEvent.ACTION_DOWN))
        {
            if(selectionStart != currentCaret)
            {
                checkModified(id, getText().toString(), selectionStart, textLength, 0);
            }
        } else
        {
            checkModified(id, getText().toString(), selectionStart, textLength, 1);
            flag = true;
        }
        return flag;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent keyevent)
    {
        // On Back, event type 2 is reported and focus returns to the GL view, but the
        // key still reaches super.
        if(keyevent.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.requestFocus();
            checkModified(id, getText().toString(), getSelectionStart(), length(), 2);
        }
        return super.onKeyPreIme(keyCode, keyevent);
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int start, int before, int count)
    {
        // Skips calls where nothing was inserted or removed, so only real edits are reported.
        if(count != 0 || before != 0)
        {
            int selectionStart = getSelectionStart();
            checkModified(id, getText().toString(), selectionStart, length(), 0);
        }
    }

    public void showWithData(int boxId, String text, float textSize, int inputMode, int inputFlag, int maxLength, int returnType, float x, float y, 
            float width, float height)
    {
        ready = false;
        id = boxId;
        currentLength = text.length();
        currentCaret = currentLength;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // x and y are the box centre. For x 200 and width 100, leftMargin is 150.
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams((int)width, (int)height);
        layoutparams.leftMargin = (int)(x - width / 2.0F);
        layoutparams.topMargin = (int)(y - height / 2.0F);
        currentView.setLayoutParams(layoutparams);
        int imeOptions = imeDef;
        switch(returnType)
        {
        // Unknown return types fall back to IME_ACTION_NONE, the same as type 0.
        default:
            setImeOptions(imeOptions | EditorInfo.IME_ACTION_NONE);
            break;

        case 0:
            setImeOptions(imeOptions | EditorInfo.IME_ACTION_NONE);
            break;

        case 1:
            setImeOptions(imeOptions | EditorInfo.IME_ACTION_DONE);
            break;

        case 2:
            setImeOptions(imeOptions | EditorInfo.IME_ACTION_SEND);
            break;

        case 3:
            setImeOptions(imeOptions | EditorInfo.IME_ACTION_SEARCH);
            break;

        case 4:
            setImeOptions(imeOptions | EditorInfo.IME_ACTION_GO);
            break;

        case 5:
            setImeOptions(imeOptions | EditorInfo.IME_ACTION_NEXT);
            break;
        }
        int inputType = 0;
        switch(inputMode)
        {
        // An unknown inputMode leaves inputType at 0.
        default:
            break;

        case 0:
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
            break;

        case 1:
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
            break;

        case 2:
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED;
            break;

        case 3:
            inputType = InputType.TYPE_CLASS_PHONE;
            break;

        case 4:
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI;
            break;

        case 5:
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL;
            break;

        case 6:
            inputType = InputType.TYPE_CLASS_TEXT;
            break;
        }
        setInputType(inputType);
        int inputFlags = 0;
        switch(inputFlag)
        {
        default:
            break;

        // Flag 0 carries TYPE_CLASS_TEXT together with the password variation, and these bits are
        // ORed into the class chosen by inputMode.
        case 0:
            inputFlags = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            break;

        case 1:
            inputFlags = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
            break;

        case 2:
            inputFlags = InputType.TYPE_TEXT_FLAG_CAP_WORDS;
            break;

        case 3:
            inputFlags = InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
            break;

        case 4:
            inputFlags = InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
            break;
        }
        // This call replaces the earlier setInputType with the combined mode and flag bits.
        setInputType(inputType | inputFlags);
        // A maxLength of 0 or less clears the length filter of an earlier box.
        if(maxLength > 0)
        {
            setFilters((new InputFilter[] {
                new InputFilter.LengthFilter(maxLength)
            }));
        } else
        {
            setFilters(new InputFilter[0]);
        }
        InputMethodManager inputmethodmanager = (InputMethodManager)Cocos2dxGLSurfaceView.mCocos2dxGLSurfaceView.getContext().getSystemService("input_method");
        // If the field cannot take focus, the keyboard is hidden instead of shown.
        if(requestFocus())
        {
            inputmethodmanager.showSoftInput(this, 0);
        } else
        {
            hide();
        }
        // The text is cleared, then appended, while ready is still false. Afterwards a single
        // type-0 report sends the caret and length, both equal to the text length.
        setText("");
        append(text);
        ready = true;
        checkModified(id, getText().toString(), currentCaret, currentLength, 0);
    }
}
