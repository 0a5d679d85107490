/*
 * Plugin class referenced by SHORTCUT; it declares nothing beyond its ActivityPlugin base.
 */
package com.tellefen.batteryrepairpro.common.plugin.activity.impl;

public class ShortcutPlugin extends ActivityPlugin {

}
