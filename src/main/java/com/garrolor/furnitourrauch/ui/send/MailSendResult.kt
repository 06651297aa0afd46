/*
 * Subclass of EMail.SendObject that adds no members or behaviour of its own.
 */
package com.garrolor.furnitourrauch.ui.send

import com.garrolor.furnitourrauch.transfer.email.EMail

class MailSendResult : EMail.SendObject()
