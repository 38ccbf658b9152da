package app.core

/** Cinema tickets of ticket answers through the ticket service. */
class TicketRepository(@JvmField val api: ApiTicketImpl)
