#!/usr/bin/env python3
# Stand-in for ipinfo.io, the HTTP proxy on the port given: GET /<ip>/country answers geoiplookup's code, or 404.
import http.server, re, subprocess, sys


class IpInfo(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        # geoiplookup prints "GeoIP Country Edition: US, United States"
        lookup = subprocess.run(["geoiplookup", self.path.split("/")[-2]], capture_output=True, text=True).stdout
        code = re.search(r": (..),", lookup)
        self.send_response(200 if code else 404)
        self.end_headers()
        self.wfile.write(code.group(1).encode() + b"\n" if code else b"")


http.server.HTTPServer(("127.0.0.1", int(sys.argv[1])), IpInfo).serve_forever()
