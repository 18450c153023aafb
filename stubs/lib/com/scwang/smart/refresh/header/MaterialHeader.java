// Stand-in for SmartRefreshLayout's MaterialHeader (refresh-header-material is served only for the 2.x kernel, which is built on the old support library): a spinning progress indicator.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {

    public MaterialHeader(Context context) {
        super(context, null, 0);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) (56 * context.getResources().getDisplayMetrics().density));
        // Spins no matter how far the header is pulled, unlike the library header, which draws its
        // circle as it is pulled.
        ProgressBar progress = new ProgressBar(context);
        addView(progress, new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
