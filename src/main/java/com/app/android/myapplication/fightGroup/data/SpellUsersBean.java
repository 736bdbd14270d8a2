package com.app.android.myapplication.fightGroup.data;

import java.io.Serializable;

/**
 * A user who joined a group buy; id -1 marks an empty seat. Serializable because FGGoodsBean is.
 */
public class SpellUsersBean implements Serializable {

    /**
     * -1 is an empty seat, not a user, so skip it before any user lookup.
     */
    private int id;
    private String name;
    private String avatar;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
