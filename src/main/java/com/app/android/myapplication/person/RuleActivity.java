/*
 * Shows a text page in a WebView, chosen by the "type" extra. Only the type "用户" loads content: it
 * sets the user-agreement title and hides the name label. It then converts the configured user
 * text to HTML with MarkDownUtils and renders it with JavaScript enabled.
 */
package com.app.android.myapplication.person;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.app.android.myapplication.R;
import com.app.android.myapplication.comon.utils.KsstoreSp;
import com.base.core.ui.BaseActivity;
import com.example.common.utils.MarkDownUtils;

public class RuleActivity extends BaseActivity {

    /**
     * The string passed here is stored as the "type" extra, which initUi compares against.
     */
    public static void toRuleActivity(Context con,String t) {
        Intent intent = new Intent(con, RuleActivity.class);
        intent.putExtra("type", t);
        con.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_rule;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initUi() {
        base_title.setLineVisible(true);
        // Without the extra, type stays null, the comparison below is false and no content is
        // loaded into the WebView.
        if (this.getIntent().hasExtra("type")) {
            this.type = this.getIntent().getStringExtra("type");
        }
        if ("用户".equals(this.type)) {
            base_title.setDefalutTtitle("用户协议");
            tvName.setVisibility(View.GONE);
            productSpeWeb.getSettings().setJavaScriptEnabled(true);
            String txt = MarkDownUtils.getHtmlData(KsstoreSp.getConfigTxt().getUser());
            // The data is loaded with a null base URL. The "" + prefix turns a null txt into the
            // text "null" instead of passing null.
            productSpeWeb.loadDataWithBaseURL(null,"" + txt,"text/html", "utf-8",null);
        }
    }

    @Override
    public void initListener() {

    }

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.product_spe_web)
    WebView productSpeWeb;

    private String type;

}
