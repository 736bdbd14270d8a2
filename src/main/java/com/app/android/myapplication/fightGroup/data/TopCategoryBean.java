package com.app.android.myapplication.fightGroup.data;

/**
 * A group-buy zone (tab); id is the zone sent with the goods request. select only marks the tab
 * chosen on screen.
 */
public class TopCategoryBean {

    private int id;
    private String name;
    /**
     * Screen state only: setSelect marks the chosen tab, and it is not part of the request.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
