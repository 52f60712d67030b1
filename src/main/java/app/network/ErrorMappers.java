package app.network;

import b3.f;

import com.apollographql.apollo.exception.ApolloException;

import g7.C_2;
import g7.E_2;

import java.io.IOException;

import x7.P;

public abstract class ErrorMappers {
   public static final ServiceFactory zeroFactory = new ServiceFactory(0);

   /**
    * The code comes from the raw response. Without an error body the message is a placeholder, and
    * reading the body may throw IOException.
    */
   public static final ApiException toException(P response) throws IOException {
      C_2 rawResponse = response.a;
      E_2 errorBody = response.c;
      String message;
      if (errorBody != null) {
         message = errorBody.o();
      } else {
         message = "No mappable error";
      }

      return new ApiException(rawResponse.t, message);
   }

   public static final OperationError toFailure(f response) {
      String name = response.b.name();
      Object data = response.d;
      String dataText;
      if (data != null) {
         dataText = data.toString();
      } else {
         dataText = null;
      }

      // Prefers the response data's text, then the exception's text, then this placeholder.
      String message = "No mappable error";
      if (dataText == null) {
         ApolloException exception = response.e;
         if (exception != null) {
            message = exception.toString();
         }
      } else {
         message = dataText;
      }

      return new OperationError(name, message);
   }
}
