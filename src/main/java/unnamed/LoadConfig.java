/*
 * Holds the settings for a load operation under a key that cannot change, and builds them through
 * a nested builder. newBuilder starts from the builder's defaults, while toBuilder starts from an
 * existing config's values. The chained setters fill the builder, and build copies its fields into
 * a new config. Lombok generates getters and setters for every field, except that the final key
 * gets no setter.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class LoadConfig {

	/**
	 * Set only by the constructor, while every other field can be changed later through its
	 * setter.
	 */
	private final String key;
	private RenderOptions options;
	private LoadListener listener;
	private boolean enabled;
	private boolean cacheable;
	private int timeoutMillis;
	private int maxAttempts;
	private String name;
	private InfoTextSize textSize;
	private String text;

	private LoadConfig(String key) {
		this.key = key;
	}

	public static class Builder {
		private final String key;
		private RenderOptions options;
		private LoadListener listener;
		private boolean enabled = false;
		private boolean cacheable;
		/**
		 * The default is 10000 milliseconds, which is ten seconds, unless setTimeoutMillis
		 * replaces it.
		 */
		private int timeoutMillis = 10000;
		private int maxAttempts = 10;
		private String name = StringDecoder.decode(new byte[]{}, new byte[]{});
		private InfoTextSize textSize = InfoTextSize.NORMAL;
		private String text;

		/**
		 * Seeds the builder from an existing config so a modified copy can be derived. Object
		 * fields such as options and listener are copied as references, so both configs point to
		 * the same objects.
		 */
		public Builder(LoadConfig config) {
			this.key = config.getKey();
			this.options = config.getOptions();
			this.listener = config.getListener();
			this.cacheable = config.isCacheable();
			this.name = config.getName();
			this.maxAttempts = config.getMaxAttempts();
			this.timeoutMillis = config.getTimeoutMillis();
			this.textSize = config.getTextSize();
			this.text = config.getText();
		}

		private Builder(String key) {
			this.key = key;
		}

		public Builder setOptions(RenderOptions options) {
			this.options = options;
			return this;
		}

		public Builder setTimeoutMillis(int timeoutMillis) {
			this.timeoutMillis = timeoutMillis;
			return this;
		}

		public Builder setListener(LoadListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder setMaxAttempts(int maxAttempts) {
			this.maxAttempts = maxAttempts;
			return this;
		}
		public Builder setCacheable(boolean cacheable) {
			this.cacheable = cacheable;
			return this;
		}

		public Builder setText(String text){
			this.text = text;
			return this;
		}
		public Builder setName(String name){
			this.name = name;
			return this;
		}
		public Builder setEnabled(boolean enabled){
			this.enabled = enabled;
			return this;
		}
		@Deprecated
		public Builder setLegacyOption(int legacyOption){
			return this;
		}

		/**
		 * Each call makes a new config from the builder's current values, so one builder can
		 * produce several configs. Later builder changes leave configs already built untouched.
		 */
		public LoadConfig build(){
			var config =new LoadConfig(key);
			config.setName(name);
			config.setTimeoutMillis(timeoutMillis);
			config.setCacheable(cacheable);
			config.setMaxAttempts(maxAttempts);
			config.setTextSize(textSize);
			config.setEnabled(enabled);
			config.setText(text);
			config.setListener(listener);
			config.setOptions(options);
			return config;
		}

		public Builder setTextSize(InfoTextSize textSize) {
			this.textSize = textSize;
			return this;
		}
	}

	/**
	 * The private constructor can only be reached from here, so a builder made this way starts
	 * from the field defaults.
	 */
	public static Builder newBuilder(String key){
		return new Builder(key);
	}

	public Builder toBuilder(){
		return new Builder(this);
	}
}
