package quamerex

// The handler that QuameRex keeps.
class Handler
