/*
 * Lists the states of a notification authorization: pending, authorized or unauthorized.
 */
package app.notifications;

public enum AuthorizationStatus {
    Pending,
    Authorized,
    Unauthorized
};
