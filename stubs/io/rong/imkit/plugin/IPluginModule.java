/*
 * Plain stand-in for RongCloud IMKit 2.x (io.rong.imkit.plugin.IPluginModule); the SDK is not
 * served here. The type of an input-bar plugin (picture, camera...); the stand-in input bar
 * brings none, and the app only reads the list.
 */
package io.rong.imkit.plugin;

public interface IPluginModule {
}
