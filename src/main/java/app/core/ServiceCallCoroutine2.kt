/*
 * Runs the request on the owner's service and returns that call's result.
 */
package app.core

suspend fun ServiceOwner.serviceCall(request: ServiceRequest) = service.execute(request)
