package quamerex

// The client state that QuameRex keeps.
class State
