/*
 * Turns failed network answers into error objects. toException reads a Retrofit response's status
 * code and error body into an ApiException. toFailure takes an Apollo GraphQL response's operation
 * name and error text into an OperationError.
 */
package app.network;

import com.apollographql.apollo.api.ApolloResponse;

import com.apollographql.apollo.exception.ApolloException;

import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public abstract class ErrorMappers {
   public static final ApiException toException(retrofit2.Response<?> response) throws IOException {
      Response rawResponse = response.raw();
      ResponseBody errorBody = response.errorBody();
      String message;
      if (errorBody != null) {
         // Reading with string() consumes the body, so it can be read only once here; an
         // IOException from the read passes straight to the caller.
         message = errorBody.string();
      } else {
         message = "No mappable error";
      }

      // The code comes from the raw OkHttp response, so it is the HTTP status of the failed call.
      return new ApiException(rawResponse.code(), message);
   }

   public static final OperationError toFailure(ApolloResponse<?> response) {
      String name = response.operation.name();
      Object errors = response.errors;
      String errorsText;
      // A null error list leaves errorsText null, which sends the choice below to the exception's
      // text.
      if (errors != null) {
         errorsText = errors.toString();
      } else {
         errorsText = null;
      }

      // Prefers the text of the answer's errors, then the exception's text, then this placeholder.
      String message = "No mappable error";
      if (errorsText == null) {
         ApolloException exception = response.exception;
         if (exception != null) {
            message = exception.toString();
         }
      } else {
         message = errorsText;
      }

      return new OperationError(name, message);
   }
}
