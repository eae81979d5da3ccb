/*
 * Declares no members of its own; all of its behaviour comes from BaseSwingActivity.
 */
package com.ixbetia.eagle.ui.activity;

public class SwingActivity extends BaseSwingActivity {
}
