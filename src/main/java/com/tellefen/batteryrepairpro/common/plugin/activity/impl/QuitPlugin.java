/*
 * Plugin class referenced by QUIT; it declares nothing beyond its ActivityPlugin base.
 */
package com.tellefen.batteryrepairpro.common.plugin.activity.impl;

public class QuitPlugin extends ActivityPlugin {
}
