/*
 * Plugin class referenced by AUTO_UPDATE; it declares nothing beyond its ActivityPlugin base.
 */
package com.tellefen.batteryrepairpro.common.plugin.activity.impl;

public class AutoUpdatePlugin extends ActivityPlugin{
}
