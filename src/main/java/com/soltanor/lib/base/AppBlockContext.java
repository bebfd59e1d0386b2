/*
 * BlockCanary context subclass with no overrides, so every inherited default applies.
 */
package com.soltanor.lib.base;

import com.github.moduth.blockcanary.BlockCanaryContext;

public class AppBlockContext extends BlockCanaryContext {
}
