/*
 * Exception whose message comes from the QueryTimeStampExceptionType it holds.
 */
package novi.norbevel.library.signalr.exceptions

class QueryTimeStampException(var type: QueryTimeStampExceptionType): Exception(type.message)
