package app.core;

import com.qb.ad.sdk.R;

/**
 * Attribute sets read through obtainStyledAttributes, declared in res/values/attrs.xml.
 */
public final class AttrIds {

    /**
     * Index 0 the clip switch (boolean), index 1 the corner radius (dimension), in ascending id
     * order.
     */
    public static final int[] RoundRelativeLayout = R.styleable.RoundRelativeLayout;
}
