/*
 * Shows one Message passed in the intent under "data". It fills the title, time and content, and
 * picks a label from the message's m_type.
 */
package com.quasavio.allpeoplecustomer.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quasavio.allpeoplecustomer.R;
import com.quasavio.allpeoplecustomer.model.entity.Message;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.messageDetail_title)
    TextView messageDetailTitle;
    @BindView(R.id.messageDetail_label)
    TextView messageDetailLabel;
    @BindView(R.id.messageDetail_time)
    TextView messageDetailTime;
    @BindView(R.id.messageDetail_content)
    TextView messageDetailContent;
    private Message message;

    @Override
    protected int getLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView() {
        setTitle("消息详情");
    }

    @Override
    public void initData() {
        // The intent must carry a Message under "data". With none, getSerializableExtra returns
        // null and the first getter call throws.
        this.message = (Message) getIntent().getSerializableExtra("data");

        messageDetailTitle.setText(this.message.getTitle());
        messageDetailTime.setText(this.message.getPublish_time());
        messageDetailContent.setText(this.message.getContent());

        // Only types 0, 1 and 2 set a label; any other value leaves the label as the layout
        // defines it.
        switch (this.message.getM_type()) {
            case 0:
                messageDetailLabel.setText("系统消息");
                break;
            case 1:
                messageDetailLabel.setText("普通收入");
                break;
            case 2:
                messageDetailLabel.setText("佣金收入");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated TextView fields of this activity to the views in its layout.
        ButterKnife.bind(this);

    }
}
