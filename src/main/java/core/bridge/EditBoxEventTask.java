package core.bridge;

import core.global.util.NativeHelper;

/**
 * Runs on the GL thread and forwards one edit-box event to native code.
 */
final class EditBoxEventTask
    implements Runnable
{
    final EditBoxView editBox;
    final int boxId;
    final String text;
    final int caret;
    final int length;
    final int eventType;

    EditBoxEventTask(EditBoxView editBox, int boxId, String text, int caret, int length, int eventType)
    {
        this.editBox = editBox;
        this.boxId = boxId;
        this.text = text;
        this.caret = caret;
        this.length = length;
        this.eventType = eventType;
    }

    @Override
    public final void run()
    {
        // Events from an earlier showing under another box id are ignored.
        if(editBox.id != boxId)
        {
            return;
        }
        String textBeforeCaret = text;
        try
        {
            // textBeforeCaret is the text before the caret, or "" when the caret is at 0.
            textBeforeCaret = caret > 0 ? text.substring(0, caret) : "";
            editBox.currentCaret = caret;
            editBox.currentLength = length;
        }
        catch (Exception exception)
        {
            // A caret past the end of the text lands here. Caret and length reset to the text
            // length, and textBeforeCaret stays the full text.
            editBox.currentCaret = text.length();
            editBox.currentLength = editBox.currentCaret;
        }
        NativeHelper.onEditBoxEvent(boxId, text, textBeforeCaret, caret, eventType);
    }
}
