/*
 * Decides for each property whether fastjson serializes it. The constructor collects the JSONField
 * names declared on one model class. apply then keeps a property of an instance of that class only
 * if the name is not excluded, and either no names were collected or the name is among them.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * Serializes only the properties named by {@link JSONField} annotations on the target class,
 * minus any explicitly excluded names. Objects of other classes pass through unfiltered.
 */
public class JsonFieldPreFilter implements PropertyPreFilter {
   private final Set<String> includedNames = new HashSet<>();
   private final Set<String> excludedNames = new HashSet<>();
   private final Class<?> targetClass;

   public JsonFieldPreFilter(Class<? extends BaseModel> targetClass) {
      this.targetClass = targetClass;
      Field[] fields = targetClass.getDeclaredFields();
      int count = fields.length;

      // Only getDeclaredFields is scanned, so annotated fields inherited from a superclass add no
      // names.
      for(int i = 0; i < count; ++i) {
         JSONField annotation = fields[i].getAnnotation(JSONField.class);
         if (annotation != null) {
            this.includedNames.add(annotation.name());
         }
      }

   }

   @Override
   public boolean apply(JSONSerializer serializer, Object object, String name) {
      if (object == null) {
         return true;
      } else {
         Class<?> target = this.targetClass;
         if (target != null && !target.isInstance(object)) {
            return true;
         } else if (this.excludedNames.contains(name)) {
            return false;
         } else {
            // With includedNames {"id","title"}, "title" gives true and "body" gives false; an
            // empty set lets every non-excluded name through.
            return this.includedNames.size() != 0 && !this.includedNames.contains(name) ? false : true;
         }
      }
   }

   /**
    * Returns the live set; nothing else fills excludedNames, so exclusions are added through this
    * reference.
    */
   public Set<String> getExcludedNames() {
      return this.excludedNames;
   }

   public Set<String> getIncludedNames() {
      return this.includedNames;
   }

   public Class<?> getTargetClass() {
      return this.targetClass;
   }
}
