<html>
<body>
<p id="showMessage">${showMessage?if_exists}</p>
<p id="redirect"><a href="${redirect?if_exists}">${redirect?if_exists}</a> <a href="${printUri?if_exists}">${printUri?if_exists}</a></p>
<p id="thisUri">${thisUri?if_exists}</p>
<p id="servPath">${servPath?if_exists}</p>
<p id="remoteIpaddress">${remoteIpaddress?if_exists}</p>
<p id="sessionUser">${sessionUser?if_exists}</p>
<p id="authPlace">${authPlace?if_exists}</p>
</body>
</html>
