/*
 * Reads the conversation type, target id and title from the starting intent and shows the title
 * with a back button. It then builds the kit's conversation URI from the type and target id and
 * hands it to the conversation fragment. On first creation it adds a new fragment; otherwise it
 * reuses the restored one.
 */
package com.valsato.android.module_im.ui.activity;

import android.net.Uri;
import android.os.Bundle;

import com.valsato.android.module_im.BaseActivity;
import com.valsato.android.module_im.ui.fragment.ConversationFragmentEx;
import com.valsato.handball.R;

import handball.huayu.com.coorlib.ui.TopTitleBar;

import io.rong.imlib.model.Conversation;

import java.util.Locale;

/**
 * Hosts the conversation StartChat names: its type (lowercase name), target id and title.
 */
public class ConversationActivity extends BaseActivity {

    private String mTargetId;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);

        String type = getIntent().getStringExtra("conversationType");
        mTargetId = getIntent().getStringExtra("mTargetId");
        title = getIntent().getStringExtra("title");
        // valueOf needs the exact enum constant name, so the extra is upper-cased with an English
        // locale; e.g. "private" becomes PRIVATE. A missing extra throws a NullPointerException
        // here, and an unknown name throws an IllegalArgumentException.
        Conversation.ConversationType conversationType = Conversation.ConversationType.valueOf(type.toUpperCase(Locale.ENGLISH));

        TopTitleBar toolbar = (TopTitleBar) findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setIsShowBac(true);

        // The kit's conversation URI: rong://<package>/conversation/<type name>?targetId=<id>
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(conversationType.getName())
                .appendQueryParameter("targetId", mTargetId)
                .build();
        ConversationFragmentEx fragment = (ConversationFragmentEx) getSupportFragmentManager().findFragmentById(R.id.conversation);
        if (fragment == null) {
            fragment = new ConversationFragmentEx();
            Bundle args = new Bundle();
            args.putInt("chat_type", conversationType.getValue());
            fragment.setArguments(args);
            // The URI is set before the transaction is committed, so it is already in place when
            // the fragment is attached.
            fragment.setUri(uri);
            getSupportFragmentManager().beginTransaction().add(R.id.conversation, fragment).commit();
        } else {
            // Recreated with the activity: the fragment is back but its URI is not kept.
            fragment.setUri(uri);
        }
    }
}
