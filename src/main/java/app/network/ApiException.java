/*
 * A throwable that carries a numeric code with its message, and getMessage returns the stored
 * message field.
 */
package app.network;

public final class ApiException extends Throwable {
   public final int code;
   public final String message;

   public ApiException(int code, String message) {
      super(message);
      this.code = code;
      this.message = message;
   }

   @Override
   public String getMessage() {
      return this.message;
   }
}
