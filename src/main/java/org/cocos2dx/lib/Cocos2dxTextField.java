/*
 * EditBoxView subclass that keeps the parent's three constructors. Its static create sets the
 * inherited currentView to a new plain EditBoxView built from the group's context, then runs
 * EditBoxView.create on the same group.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import core.bridge.EditBoxView;

public class Cocos2dxTextField extends EditBoxView {

    public Cocos2dxTextField(Context context) {
        super(context, null);
    }

    public Cocos2dxTextField(Context context, AttributeSet attr){
        super(context, attr);
    }

    public Cocos2dxTextField(Context context, AttributeSet attr, int defStyle){
        super(context, attr, defStyle);
    }

    public static void create(ViewGroup group){
        currentView = new EditBoxView(group.getContext());
        EditBoxView.create(group);
    }
}
