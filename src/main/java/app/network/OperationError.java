package app.network;

/** A GraphQL operation that failed: the operation's name and what the answer said. */
public final class OperationError extends Throwable {
   public final String name;

   public OperationError(String name, String message) {
      super(message);
      this.name = name;
   }
}
