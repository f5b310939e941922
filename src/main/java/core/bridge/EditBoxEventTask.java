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

    EditBoxEventTask(EditBoxView editboxview, int boxId1, String text1, int caret1, int length1, int eventType1)
    {
        editBox = editboxview;
        boxId = boxId1;
        text = text1;
        caret = caret1;
        length = length1;
        eventType = eventType1;
    }

    @Override
    public final void run()
    {
        // Events from an earlier showing under another box id are ignored.
        if(editBox.id != boxId)
        {
            return;
        }
        String s = text;
        try
        {
            // s is the text before the caret, or "" when the caret is at 0.
            s = caret > 0 ? text.substring(0, caret) : "";
            editBox.currentCarret = caret;
            editBox.currentLength = length;
        }
        catch (Exception exception)
        {
            // A caret past the end of the text lands here. Caret and length reset to the text
            // length, and s stays the full text.
            editBox.currentCarret = text.length();
            editBox.currentLength = editBox.currentCarret;
        }
        NativeHelper.onEditBoxEvent(boxId, text, s, caret, eventType);
    }
}
