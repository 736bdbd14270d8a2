/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.app.android.myapplication.luckyBuy;

class DemoAct {
}
