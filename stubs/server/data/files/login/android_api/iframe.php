<!DOCTYPE html>
<html><head><title>Game</title></head><body><h1>Game</h1></body></html>
