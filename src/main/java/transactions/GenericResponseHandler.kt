package transactions

import parser.ResponseParser

/** Reads an answer that carries nothing but its code and message. */
class GenericResponseHandler : ResponseParser by ResponseParser()
