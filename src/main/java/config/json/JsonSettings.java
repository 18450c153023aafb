/*
 * Holds the default fastjson settings: UTF-8 text, the process-wide serialize and parser configs,
 * BrowserSecure output, no filters or parser features, and auto-flush switched on.
 */
package config.json;

import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.util.IOUtils;

import java.nio.charset.Charset;

import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializeFilter;

public class JsonSettings {

     private Charset charset = IOUtils.UTF8;

     /**
      * The global instance is shared by the whole process, so any change made through it reaches
      * every other user of that config.
      */
     private SerializeConfig serializer = SerializeConfig.getGlobalInstance();

     private ParserConfig parserConfig = ParserConfig.getGlobalInstance();

     private SerializerFeature[] serializerFeatures = { SerializerFeature.BrowserSecure };

     private SerializeFilter[] deserializers = {};

     private Feature[] parserFeatures = {};

     private boolean autoFlush = true;
}
