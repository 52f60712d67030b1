/*
 * Builds a dependency on demand for an injection graph: get switches on the kind fixed at
 * construction and returns a new object on every call. Most kinds are a single constructor call
 * for a mapper, client or helper. Kind 11 scans FilterTypeAdapter and its superclasses for @ToJson
 * and @FromJson methods, checks each signature, wraps it in a method record and rejects duplicates
 * before handing both lists to a factory on a builder. Any kind not listed, including negatives,
 * falls to the default branch and yields an HttpConfig. No state is shared between calls.
 */
package app.network;

import textinput.PlatformInputView;

import app.adapter.CallbackAdapter;
import app.di.AppComponent;
import app.http.HttpConfig;
import app.mapper.DetailsMapper;
import app.mapper.InputMapper;
import app.mapper.ListMapper;
import app.remote.SourceFactory;
import app.mapper.SourceMapper;
import app.mapper.StatsMapper;
import app.mapper.UserMapper;
import app.messages.MessageConsumer;
import app.notifications.CoroutineDispatcherProvider;
import app.storage.LocalStore;

import com.nortevik.data.model.FilterTypeAdapter;
import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

import javax.inject.Provider;

import t6.G_2;

public final class ServiceFactory implements Provider {
   /**
    * Picks the branch taken in get; it cannot change after construction.
    */
   public final int kind;

   public ServiceFactory(int kind) {
      this.kind = kind;
   }

   /**
    * The owner argument is not stored; only kind decides what get builds.
    */
   public ServiceFactory(Object owner, int kind) {
      this.kind = kind;
   }

   /**
    * Fixes kind at 13, so get yields a ServiceHandler(1); neither argument is stored.
    */
   public ServiceFactory(AppComponent component, w6.c_2 dependency) {
      this.kind = 13;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      switch (kind) {
         case 0:
            return new ServiceClient();
         case 1:
            return new InputMapper(new PlatformInputView(13));
         case 2:
            return new SourceMapper();
         case 3:
            return new DetailsMapper();
         case 4:
            return new ListMapper();
         case 5:
            return new SourceFactory();
         case 6:
            return new StatsMapper();
         case 7:
            return new UserMapper();
         case 8:
            return new CallbackAdapter(28, false);
         case 9:
            return new CoroutineDispatcherProvider();
         case 10:
            return new MessageConsumer();
         case 11: {
            // Collects the @ToJson and @FromJson methods of FilterTypeAdapter and its superclasses.
            O2.c_2 builder = new O2.c_2(3);
            // This single adapter instance is passed into every method record, so all the
            // collected methods run against it.
            FilterTypeAdapter adapter = new FilterTypeAdapter();
            // The two lists are checked for conflicts separately, so a @ToJson and a @FromJson
            // method for the same type do not clash.
            ArrayList toAdapters = new ArrayList();
            ArrayList fromAdapters = new ArrayList();

            // Walks upward and stops before Object, so annotated methods inherited from
            // superclasses are found too. getDeclaredMethods includes non-public methods, hence
            // the setAccessible calls below.
            for (Class type = FilterTypeAdapter.class; type != Object.class; type = type.getSuperclass()) {
               for (Method method : type.getDeclaredMethods()) {
                  if (method.isAnnotationPresent(ToJson.class)) {
                     // Lets the method be invoked later even when it is private or protected.
                     method.setAccessible(true);
                     Type returnType = method.getGenericReturnType();
                     Type[] parameterTypes = method.getGenericParameterTypes();
                     Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                     t6.d_2 adapterMethod;
                     toJsonMethod: {
                        // First accepted shape: a void method taking a JsonWriter and then the
                        // value, optionally followed by JsonAdapter delegates.
                        if (parameterTypes.length >= 2 && parameterTypes[0] == JsonWriter.class && returnType == Void.TYPE) {
                           // Index 2 is the first slot after writer and value; every later
                           // parameter must be a parameterized JsonAdapter.
                           int index = 2;
                           while (true) {
                              if (index >= parameterTypes.length) {
                                 // Qualifier annotations are taken from the value parameter at
                                 // index 1.
                                 Set qualifiers = u6.d_2.e(parameterAnnotations[1]);
                                 // Example: toJson(JsonWriter, Filter, JsonAdapter<X>) has three
                                 // parameters, so the loop checks index 2, reaches 3 and builds
                                 // this record keyed on the Filter type.
                                 adapterMethod = new t6.b_2(parameterTypes[1], qualifiers, adapter, method, parameterTypes.length, 2, true, 0);
                                 break toJsonMethod;
                              }

                              Type parameterType = parameterTypes[index];
                              if (!(parameterType instanceof ParameterizedType) || ((ParameterizedType)parameterType).getRawType() != JsonAdapter.class) {
                                 // An extra parameter that is not a delegate ends the loop and
                                 // falls through to the check below, which throws because the
                                 // length is then at least 2.
                                 break;
                              }

                              index++;
                           }
                        }

                        // Second accepted shape: exactly one parameter and a non-void return.
                        // Anything else, including a void one-argument method, is rejected with
                        // the shapes listed.
                        if (parameterTypes.length != 1 || returnType == Void.TYPE) {
                           throw new IllegalArgumentException("Unexpected signature for " + method + ".\n@ToJson method signatures may have one of the following structures:\n    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R toJson(T value) throws <any>;\n");
                        }

                        Set noAnnotations = u6.d_2.a;
                        Set methodQualifiers = u6.d_2.e(method.getAnnotations());
                        Set parameterQualifiers = u6.d_2.e(parameterAnnotations[0]);
                        Annotation[] annotations = parameterAnnotations[0];
                        // The value counts as nullable when any annotation on it has the simple
                        // name Nullable, whatever its package.
                        boolean nullable = false;

                        for (int i = 0; i < annotations.length; ++i) {
                           if (annotations[i].annotationType().getSimpleName().equals("Nullable")) {
                              nullable = true;
                              break;
                           }
                        }

                        adapterMethod = new t6.c_2(parameterTypes[0], parameterQualifiers, adapter, method, parameterTypes.length, nullable, parameterTypes, returnType, parameterQualifiers, methodQualifiers, 0);
                     }

                     // Looks in the list gathered so far for a record matching this one's a and b
                     // values. A hit is rejected as a conflict, and both methods' d values are
                     // named in the message.
                     t6.d_2 existing = t6.e_2.b(toAdapters, adapterMethod.a, adapterMethod.b);
                     if (existing != null) {
                        throw new IllegalArgumentException("Conflicting @ToJson methods:\n    " + existing.d + "\n    " + adapterMethod.d);
                     }

                     toAdapters.add(adapterMethod);
                  }

                  if (method.isAnnotationPresent(FromJson.class)) {
                     method.setAccessible(true);
                     Type returnType = method.getGenericReturnType();
                     Set noAnnotations = u6.d_2.a;
                     Set methodQualifiers = u6.d_2.e(method.getAnnotations());
                     Type[] parameterTypes = method.getGenericParameterTypes();
                     Annotation[][] parameterAnnotations = method.getParameterAnnotations();
                     t6.d_2 adapterMethod;
                     fromJsonMethod: {
                        // First @FromJson shape: a JsonReader first and a non-void return,
                        // followed only by JsonAdapter delegates from index 1 on.
                        if (parameterTypes.length >= 1 && parameterTypes[0] == JsonReader.class && returnType != Void.TYPE) {
                           int index = 1;
                           while (true) {
                              if (index >= parameterTypes.length) {
                                 // The record is keyed on the return type and the method's own
                                 // qualifiers, because the value read is what this method
                                 // produces.
                                 adapterMethod = new t6.b_2(returnType, methodQualifiers, adapter, method, parameterTypes.length, 1, true, 1);
                                 break fromJsonMethod;
                              }

                              Type parameterType = parameterTypes[index];
                              if (!(parameterType instanceof ParameterizedType) || ((ParameterizedType)parameterType).getRawType() != JsonAdapter.class) {
                                 break;
                              }

                              index++;
                           }
                        }

                        // Example: fromJson(JsonReader, String) fails the delegate check at index
                        // 1 and, having two parameters, throws here.
                        if (parameterTypes.length != 1 || returnType == Void.TYPE) {
                           throw new IllegalArgumentException("Unexpected signature for " + method + ".\n@FromJson method signatures may have one of the following structures:\n    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n    <any access modifier> R fromJson(T value) throws <any>;\n");
                        }

                        Set parameterQualifiers = u6.d_2.e(parameterAnnotations[0]);
                        Annotation[] annotations = parameterAnnotations[0];
                        boolean nullable = false;

                        for (int i = 0; i < annotations.length; ++i) {
                           if (annotations[i].annotationType().getSimpleName().equals("Nullable")) {
                              nullable = true;
                              break;
                           }
                        }

                        // The one-argument form is also keyed on its return type, since that is
                        // the type this method yields.
                        adapterMethod = new t6.c_2(returnType, methodQualifiers, adapter, method, parameterTypes.length, nullable, parameterTypes, returnType, parameterQualifiers, methodQualifiers, 1);
                     }

                     t6.d_2 existing = t6.e_2.b(fromAdapters, adapterMethod.a, adapterMethod.b);
                     if (existing != null) {
                        throw new IllegalArgumentException("Conflicting @FromJson methods:\n    " + existing.d + "\n    " + adapterMethod.d);
                     }

                     fromAdapters.add(adapterMethod);
                  }
               }
            }

            // Fails only when neither kind of method was found; a single annotated method of
            // either kind is enough.
            if (toAdapters.isEmpty()) {
               if (fromAdapters.isEmpty()) {
                  throw new IllegalArgumentException("Expected at least one @ToJson or @FromJson method on ".concat(FilterTypeAdapter.class.getName()));
               }
            }

            // Both lists go into one factory that is appended to the builder's list a before the
            // builder is wrapped in a G_2.
            t6.e_2 methodsFactory = new t6.e_2(toAdapters, fromAdapters);
            builder.a.add(methodsFactory);
            return new G_2(builder);
         }
         case 12:
            return new LocalStore();
         case 13:
            return new ServiceHandler(1);
         case 14:
            return new ServiceConverter(0);
         default:
            // Reached by 15 and any other kind not listed above; it returns a new HttpConfig with
            // mode set to 2.
            HttpConfig config = new HttpConfig();
            config.mode = 2;
            return config;
      }
   }
}
