/*
 * Holds one ad configuration: a slot, a unit id, a loader, a scene, and the test-mode, preload and
 * cache flags. Callers start with Builder.create(slot), chain the fluent setters on the Builder,
 * and call build(). build() makes a new AdConfig3 through the private constructor and copies each
 * Builder field into it with the public static setXxx(config, value) helpers. After build, the
 * getters read the fields. The static helpers and prependSlot can still change a built config, so
 * its values are fixed only while no one calls them.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告配置
 * 包含广告位ID、测试模式、预加载和缓存设置等
 *
 * <p>各方法中的耗时检查阈值极大，实际上不会触发输出。
 */
public class AdConfig3 {
    
    /** 广告位ID */
    private String slot;
    
    /** 广告位名称 */
    private String unitId;
    
    /** 广告加载器 */
    private AdLoader loader;
    
    /** 是否处于测试模式 */
    private boolean testMode;
    
    /** 场景标识 */
    private String scene;
    
    /** 是否启用预加载 */
    private boolean preload;
    
    /** 是否启用缓存 */
    private boolean cacheEnabled;
    
    /**
     * 构造广告配置，字段由构建器赋值
     */
    private AdConfig3() {
    }
    
    /**
     * 广告配置构建器
     * 
     * 使用构建器模式创建AdConfig3实例
     */
    public static final class Builder {
        /**
         * These fields mirror the config fields one for one. Any field the caller never sets stays
         * null or false, and build() copies it over unchanged.
         */
        private String slot;
        private String unitId;
        private AdLoader loader;
        private boolean testMode;
        private String scene;
        private boolean preload;
        private boolean cacheEnabled;
        
        /**
         * 私有构造函数
         */
        private Builder(String slot) {
            // The slot is seeded here, so a bare create(slot).build() already carries that slot. A
            // later setSlot call replaces it.
            this.slot = slot;
        }
        
        /**
         * 创建广告配置构建器
         * 
         * @param slot 广告位标识
         * @return 构建器实例
         */
        public static Builder create(String slot) {
            long a = System.currentTimeMillis();
            // Each call to create returns a new Builder, so builders never share state with one
            // another.
            Builder builder = new Builder(slot);
            long b = System.currentTimeMillis();
            if((b - a) > 1716202012455L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return builder;
        }
        
        /**
         * 设置测试模式
         * 
         * @param testMode 是否启用测试模式
         * @return 构建器实例
         */
        public Builder setTestMode(boolean testMode) {
            long a = System.currentTimeMillis();
            // Every setter returns this so calls can chain, as in
            // create("s").setTestMode(true).setPreload(true).build().
            this.testMode = testMode;
            long b = System.currentTimeMillis();
            if((b - a) > 1716202012455L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
        
        /**
         * 设置广告位标识
         * 
         * @param slot 广告位标识
         * @return 构建器实例
         */
        public Builder setSlot(String slot) {
            long a = System.currentTimeMillis();
            // This overwrites the slot passed to create. When setSlot is called more than once,
            // the last value wins.
            this.slot = slot;
            long b = System.currentTimeMillis();
            if((b - a) > 1716202012455L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
        
        /**
         * 设置是否启用缓存
         * 
         * @param cacheEnabled 是否启用缓存
         * @return 构建器实例
         */
        public Builder setCacheEnabled(boolean cacheEnabled) {
            long a = System.currentTimeMillis();
            // Cache stays false unless this is called with true.
            this.cacheEnabled = cacheEnabled;
            long b = System.currentTimeMillis();
            if((b - a) > 1716202012455L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
        
        /**
         * 设置广告位名称
         * 
         * @param unitId 广告位名称
         * @return 构建器实例
         */
        public Builder setUnitId(String unitId) {
            long a = System.currentTimeMillis();
            this.unitId = unitId;
            long b = System.currentTimeMillis();
            if((b - a) > 1716202012455L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
        
        /**
         * 设置预加载
         * 
         * @param preload 是否预加载
         * @return 构建器实例
         */
        
        public Builder setPreload(boolean preload) {
            long a = System.currentTimeMillis();
            // Preload stays false unless this is called with true.
            this.preload = preload;
            long b = System.currentTimeMillis();
            if((b - a) > 1716202012455L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
        
        /**
         * 设置广告加载器
         * 
         * @param loader 广告加载器
         * @return 构建器实例
         */
        public Builder setLoader(AdLoader loader) {
            long a = System.currentTimeMillis();
            // The loader reference is stored as given. Every config built afterwards points to
            // this same loader object.
            this.loader = loader;
            long b = System.currentTimeMillis();
            if((b - a) > 1716202012455L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
        
        /**
         * 构建广告配置实例
         * 
         * @return 广告配置实例
         */
        public AdConfig3 build() {
            long a = System.currentTimeMillis();
            // Each call makes a new config, so one builder can produce several configs. A setter
            // called on the builder after build() leaves configs already built unchanged.
            AdConfig3 config = new AdConfig3();
            // Each helper writes exactly one distinct field, so the order of these seven calls has
            // no effect on the result.
            AdConfig3.setSlot(config, slot);
            AdConfig3.setUnitId(config, this.unitId);
            AdConfig3.setScene(config, scene);
            AdConfig3.setLoader(config, this.loader);
            AdConfig3.setTestMode(config, testMode);
            AdConfig3.setPreload(config, preload);
            AdConfig3.setCacheEnabled(config, this.cacheEnabled);
            long b = System.currentTimeMillis();
            if((b - a) > 1716202012455L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return config;
        }
        
        /**
         * 设置场景标识
         * 
         * @param scene 场景标识
         * @return 构建器实例
         */
        public Builder setScene(String scene) {
            long a = System.currentTimeMillis();
            // The scene is set only through this method, because create takes just the slot. If it
            // is never called, getScene returns null.
            this.scene = scene;
            long b = System.currentTimeMillis();
            if((b - a) > 1716202012455L) {
                System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
    }
    
    /**
     * This public static helper writes the field on the given config and returns the value it just
     * stored, not the previous one. It works on any built config, which is how build() fills a new
     * instance. A null config throws NullPointerException at the field write.
     */
    public static boolean setTestMode(AdConfig3 adConfig3, boolean testMode) {
		long a = System.currentTimeMillis();
		adConfig3.testMode = testMode;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return testMode;
	}

	/**
	 * The unit id is set the same way as the other fields. It returns the stored unitId, which may
	 * be null.
	 */
	public static String setUnitId(AdConfig3 adConfig3, String unitId) {
		long a = System.currentTimeMillis();
		adConfig3.unitId = unitId;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return unitId;
	}

	/**
	 * This writes the preload flag and returns the same boolean.
	 */
	public static boolean setPreload(AdConfig3 adConfig3, boolean preload) {
		long a = System.currentTimeMillis();
		adConfig3.preload = preload;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return preload;
	}

	/**
	 * This stores the loader reference without copying it and returns that same reference.
	 */
	public static AdLoader setLoader(AdConfig3 adConfig3, AdLoader loader) {
		long a = System.currentTimeMillis();
		adConfig3.loader = loader;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return loader;
	}

	/**
	 * This writes the scene and returns it. build() calls it even when the builder's scene is
	 * null.
	 */
	public static String setScene(AdConfig3 adConfig3, String scene) {
		long a = System.currentTimeMillis();
		adConfig3.scene = scene;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return scene;
	}

	/**
	 * This replaces the whole slot. prependSlot, by contrast, adds to the current slot.
	 */
	public static String setSlot(AdConfig3 adConfig3, String slot) {
		long a = System.currentTimeMillis();
		adConfig3.slot = slot;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return slot;
	}

	/**
	 * This writes the cache flag and returns the value it stored.
	 */
	public static boolean setCacheEnabled(AdConfig3 adConfig3, boolean cacheEnabled) {
		long a = System.currentTimeMillis();
		adConfig3.cacheEnabled = cacheEnabled;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return cacheEnabled;
	}
	/**
	 * Each getter reads the field at call time, so it reflects any later static helper call or
	 * prependSlot on this config.
	 */
	public boolean isCacheEnabled() {
		long a = System.currentTimeMillis();
		boolean result = cacheEnabled;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	/**
	 * Returns null when the builder never received setScene.
	 */
	public String getScene() {
		long a = System.currentTimeMillis();
		String result = scene;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	/**
	 * Returns the shared loader instance, or null when setLoader was never called.
	 */
	public AdLoader getLoader() {
		long a = System.currentTimeMillis();
		AdLoader result = loader;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	/**
	 * Returns false unless true was set on the builder or through the static helper.
	 */
	public boolean isTestMode() {
		long a = System.currentTimeMillis();
		boolean result = testMode;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	public boolean isPreload() {
		long a = System.currentTimeMillis();
		boolean result = preload;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	/**
	 * Returns null when no unit id was set.
	 */
	public String getUnitId() {
		long a = System.currentTimeMillis();
		String result = unitId;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	/**
	 * Returns the slot including any prefixes added so far by prependSlot.
	 */
	public String getSlot() {
		long a = System.currentTimeMillis();
		String result = slot;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		return result;
	}
	/**
	 * 在slot字段前添加前缀
	 */
	public void prependSlot(String prefix) {
		long a = System.currentTimeMillis();
		// Java string concatenation builds the result. For example, slot "home" with prefix "cn_"
		// becomes "cn_home", and calling again with "cn_" gives "cn_cn_home", so repeated calls
		// stack. A null prefix adds the text "null", and a null slot gives prefix + "null".
		this.slot = prefix + this.slot;
		long b = System.currentTimeMillis();
		if((b - a) > 1716202012455L) {
			System.out.println((b - a) + StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}
}
