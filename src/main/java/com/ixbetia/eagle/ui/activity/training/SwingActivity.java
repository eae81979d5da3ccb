/*
 * Declares a swing screen that keeps BaseSwingActivity's behavior unchanged.
 */
package com.ixbetia.eagle.ui.activity.training;

public class SwingActivity extends BaseSwingActivity {
}
