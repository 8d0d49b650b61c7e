// Stand-in for Matisse's Glide-backed ImageEngine (see ImageEngine: nothing is drawn by it here).
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
