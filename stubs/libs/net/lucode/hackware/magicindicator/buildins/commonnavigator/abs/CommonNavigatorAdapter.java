/**
 * Stand-in for MagicIndicator (not served by any registry): supplies the tab count and the title
 * view of each tab to a CommonNavigator.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * MagicIndicator's own adapter also declares an abstract getIndicator, which this stub leaves out.
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract SimplePagerTitleView getTitleView(Context context, int index);
}
